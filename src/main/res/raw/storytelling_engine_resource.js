// Added to each storytelling page by the engine: marks the document as shown in the app.
document.documentElement.classList.add("storytelling-app");
